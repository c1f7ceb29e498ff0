/* Stand-in for the Vungle SDK (not the real SDK): the request in a request body: the config
 * extension, the batch size, the placements and the SDK's header. */
package request;

import java.util.List;

public class RequestPayload {
    public final String configExtension;
    public final int batchSize;
    public final List<String> placements;
    public final String header;

    public RequestPayload(String configExtension, int batchSize, List<String> placements, String header) {
        this.configExtension = configExtension;
        this.batchSize = batchSize;
        this.placements = placements;
        this.header = header;
    }
}
