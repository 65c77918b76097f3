/*
 * Declares the two sides of the risk-entry screen: a listener that takes picked files and triggers
 * submission, and the form view that supplies the risk fields and is told when submission
 * succeeds.
 */
package cn.renvetia.function.business.contract;

import android.content.Intent;

public interface RiskContract {
    interface ResultListener {
        void onFilesPicked(Intent data);

        void submit();
    }

    interface RiskFormData {
        String getSourceId();
        String getRiskLevel();
        String getRiskExplain();
        String getEffectContent();
        String getMeasure();
        void onSubmitSuccess();
    }
}
