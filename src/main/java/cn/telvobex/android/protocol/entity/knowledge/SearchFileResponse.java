package cn.telvobex.android.protocol.entity.knowledge;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.knowledge.model.SearchFile;

import java.util.List;

public class SearchFileResponse extends ResponseContent {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private int numFound;
        private List<SearchFile> doc;

        public int getNumFound() {
            return numFound;
        }

        public List<SearchFile> getDoc() {
            return doc;
        }
    }
}
