/* Stand-in for the Vungle SDK (not the real SDK): the request body that Gson writes. */
package com.vungle.warren.model;

import request.DeviceData;
import request.RequestInfo;
import request.RequestPayload;

public class RequestBody {
    public final DeviceData device;
    public final RequestPayload request;
    public final RequestInfo user;

    public RequestBody(DeviceData device, RequestPayload request, RequestInfo user) {
        this.device = device;
        this.request = request;
        this.user = user;
    }
}
