/*
 * Declares a closable loading view and a callback that receives the save response body plus file
 * ids and a new name.
 */
package cn.telvobex.feep.knowledge.contract;

public interface SaveContract {

    interface View2 extends LoadingContract.View2 {

        void close();
    }

    interface Callback2 {
        void onSaved(String responseBody, String fileId, String newId, String newName);
    }
}
