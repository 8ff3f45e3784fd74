/*
 * Request body with no parameters: the constructor only stamps serviceNumber with the
 * GetClientBookCancelReasons service value.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetClientBookCancelReasons extends RequestBodyBase {

    public RequestBodyGetClientBookCancelReasons() {
        serviceNumber = ServerAPIService.GetClientBookCancelReasons.getValue();
    }
}
