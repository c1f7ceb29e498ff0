/*
 * Gathers device, app and session details into one immutable value and flattens them into a
 * string-keyed map. Some map keys differ from the property names: deviceModel becomes
 * deviceModelName, appVersionName becomes appVersion, and the counts become
 * sessionsRecordedOnDevice and videosRecordedOnDevice. The fixed platform and SDK properties are
 * declared in the class body. So the generated equals, copy and componentN functions cover only
 * the constructor values, while the hand-written hashCode and toString include the fixed ones too.
 */
package app.verification

import jd.Environment

internal data class VerificationRequest(val buildIdentifier: String,
                                        val deviceId: String,
                                        val osVersion: String,
                                        val deviceType: String,
                                        val deviceModel: String,
                                        val appVersionName: String,
                                        val sessionCount: Int,
                                        val recordedVideoCount: Int,
                                        val environment: Environment) {
    /**
     * These values are the same for every instance and sit outside the primary constructor, so
     * copy cannot change them.
     */
    val platform = "android"
    val sdkVersion = "3.6.21"
    val sdkVersionNumber = "588"

    /**
     * environment is stored as its toString text rather than as the object, while the two counts
     * stay as Int values.
     */
    fun toMap(): Map<String, Any> = mapOf(
        "buildIdentifier" to buildIdentifier,
        "deviceId" to deviceId,
        "osVersion" to osVersion,
        "platform" to platform,
        "deviceType" to deviceType,
        "deviceModelName" to deviceModel,
        "appVersion" to appVersionName,
        "sdkVersion" to sdkVersion,
        "sdkVersionNumber" to sdkVersionNumber,
        "sessionsRecordedOnDevice" to sessionCount,
        "videosRecordedOnDevice" to recordedVideoCount,
        "environment" to environment.toString()
    )

    // Platform and SDK values take part in hashing and printing as well
    override fun hashCode(): Int {
        // Chains the fields with the usual multiplier of 31 in declaration order. The extra fields
        // are identical for every instance, so objects that are equal still get equal hash codes.
        var result = buildIdentifier.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + appVersionName.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + sdkVersionNumber.hashCode()
        result = 31 * result + sessionCount.hashCode()
        result = 31 * result + recordedVideoCount.hashCode()
        return 31 * result + environment.hashCode()
    }

    override fun toString(): String =
        "VerificationRequest(buildIdentifier=" + buildIdentifier + ", deviceId=" + deviceId +
            ", osVersion=" + osVersion + ", platform=" + platform + ", deviceType=" + deviceType +
            ", deviceModel=" + deviceModel + ", appVersionName=" + appVersionName +
            ", sdkVersion=" + sdkVersion + ", sdkVersionNumber=" + sdkVersionNumber +
            ", sessionCount=" + sessionCount + ", recordedVideoCount=" + recordedVideoCount +
            ", environment=" + environment + ")"
}
