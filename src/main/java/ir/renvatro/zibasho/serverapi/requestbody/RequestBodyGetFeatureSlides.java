/*
 * Request body with no parameters of its own; the constructor only sets the inherited
 * GetFeatureSlides service code.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetFeatureSlides extends RequestBodyBase {
    public RequestBodyGetFeatureSlides() {
        this.serviceNumber = ServerAPIService.GetFeatureSlides.getValue();
    }
}
