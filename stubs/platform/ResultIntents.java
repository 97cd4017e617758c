// Stands in for androidx.credentials.provider.PendingIntentHandler (API 34+): reads the framework's request, writes the reply.
package platform;

import android.content.Intent;
import android.credentials.Credential;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CredentialProviderService;
import android.service.credentials.GetCredentialRequest;

import exceptions.CredentialException;
import origins.OriginResolver;
import requests.RequestData;
import support.RequestParser;

import java.util.ArrayList;
import java.util.List;

public final class ResultIntents {
    public static RequestData getRequest(Intent intent) {
        GetCredentialRequest request = intent.getParcelableExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_REQUEST, GetCredentialRequest.class);
        if (request == null) {
            return null;
        }
        List options = new ArrayList();
        // Unlike AndroidX, which makes a credential option of every option in the request, this
        // stub keeps only public-key options that carry their request JSON.
        for (android.credentials.CredentialOption o : request.getCredentialOptions()) {
            RequestParser.addOption(options, o.getType(), o.getCredentialRetrievalData());
        }
        CallingAppInfo caller = request.getCallingAppInfo();
        return new RequestData(options, new OriginResolver(caller.getPackageName(), caller.getSigningInfo(), caller.getOrigin()));
    }

    public static void setResponse(Intent intent, String type, Bundle data) {
        intent.putExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_RESPONSE, new GetCredentialResponse(new Credential(type, data)));
    }

    public static void setException(Intent intent, CredentialException e) {
        intent.putExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_EXCEPTION,
                new GetCredentialException(e.type, e.errorMessage == null ? null : e.errorMessage.toString()));
    }
}
