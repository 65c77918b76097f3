/*
 * Publishes a file once it has been saved. onSaved sends the saved file's id, title, content and
 * type to a PublishRepository, together with the folder id and publish target fixed at
 * construction, and drives the view's loading state and messages from the result.
 */
package cn.telvobex.feep.knowledge.presenter;

import cn.telvobex.feep.knowledge.contract.LoadingContract;
import cn.telvobex.feep.knowledge.contract.SaveContract;
import cn.telvobex.feep.knowledge.network.PublishRepository;

import com.renvetia.parksonline.R;

public class FilePublishPresenter implements SaveContract.Callback2 {
    private String folderId;
    private SaveContract.View2 view;
    private PublishRepository publishRepository;
    private String publishTarget;

    public FilePublishPresenter(SaveContract.View2 view, String folderId, String publishTarget) {
        this.view = view;
        this.folderId = folderId;
        this.publishTarget = publishTarget;
        this.publishRepository = new PublishRepository();
    }

    @Override
    public void onSaved(String fileId, String title, String content, String type) {
        // Loading is switched on before the request, and each outcome below switches it off again
        // before showing its message.
        view.setLoading(true);

        publishRepository.publish(folderId, fileId, title, publishTarget, content, type, new LoadingContract.Presenter() {
            @Override
            public void onSuccess() {
                view.setLoading(false);
                view.showMessage(R.string.know_publish_success);
                // Only success closes the view; on failure it stays open with the error message
                // shown.
                view.close();
            }

            @Override
            public void onFailure() {
                view.setLoading(false);
                view.showMessage(R.string.know_publish_error);
            }
        });
    }

}
