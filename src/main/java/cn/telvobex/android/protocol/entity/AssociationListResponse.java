package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssociationListResponse extends ResponseContent {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private int totalPage;
        private List<Matter> associationList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<Matter> getAssociationList() {
            return associationList;
        }
    }
}
