/*
 * Runs a paged file search over the network and reports the outcome to a SearchContract.Callback2.
 * The scope given at construction is sent with every request, and each searchFiles call sends one
 * asynchronous request whose reply ends in onResults or onEmpty.
 */
package cn.telvobex.feep.knowledge.network;

import cn.telvobex.android.protocol.entity.knowledge.SearchFileRequest;
import cn.telvobex.android.protocol.entity.knowledge.SearchFileResponse;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.knowledge.contract.SearchContract;

public class FileSearcher {

    private int searchScope;

    public FileSearcher(int scope) {
        this.searchScope = scope;
    }

    public void searchFiles(String query, int page, SearchContract.Callback2 callback) {
        // Page size is fixed at 20 results per request.
        SearchFileRequest request = new SearchFileRequest(query, page, 20, searchScope);
        NetworkManager.getInstance().send(request, new ContentCallback<SearchFileResponse>() {
            @Override
            public void onFailure(RequestError requestError) {
                super.onFailure(requestError);
                // A failed request is reported as onEmpty, so the callback cannot tell a network
                // error from a search with no hits.
                callback.onEmpty();
            }

            @Override
            public void onCompleted(SearchFileResponse response) {
                SearchFileResponse.Result result = response.getResult();
                if (result == null || result.getDoc() == null) {
                    callback.onEmpty();
                } else {
                    callback.onResults(result.getDoc(), result.getNumFound());
                }
            }
        });
    }
}
