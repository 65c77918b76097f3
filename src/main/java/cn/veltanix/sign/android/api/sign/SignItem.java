/*
 * Describes one slot to be signed, identified by its page index and type, with its area rule,
 * signer, evidence trace and captured image. setImage stores the PNG as single-line Base64 and
 * resets the MIME type to image/png. Evidence records accumulate in trace through addEvidence.
 * Fields marked @Persisted are the ones annotated for persistence; pageIndex and signerName carry
 * no such mark.
 */
package cn.veltanix.sign.android.api.sign;

import android.util.Base64;

import cn.veltanix.sign.android.api.domain.EvidenceType;
import cn.veltanix.sign.android.api.sign.evidence.EvidenceCollector;
import cn.veltanix.sign.android.persist.annotation.Persisted;

/**
 * 需要盖章的签名项
 *
 */
public class SignItem {

    /**
     * 定义有效区域
     */
    @Persisted
    private BaseSignRule shape;
    /**
     * 定义证据
     */
    @Persisted
    private Signer evidence;
    /**
     * 定义页面页码
     */
    private int pageIndex;

    /**
     * 定义签名图片格式
     */
    private final String mimeType = "image/png";
    /**
     * 定义此项名称
     */
    @Persisted
    private String name = "";

    /**
     * 证据链
     */
    @Persisted
    private EvidenceCollector trace = new EvidenceCollector();
    /**
     * 签名项图片base64形式
     */
    @Persisted
    private String imageBase64 = "";
    /**
     * 签名项图片格式
     */
    @Persisted
    private String imageMimeType = mimeType;
    /**
     * 签名描述
     */
    @Persisted
    private String description = "";
    @Persisted
    private String title = "";
    /**
     * 签名项类型
     */
    @Persisted
    private int type;
    /**
     * 签名人姓名
     */
    private String signerName = null;

    /**
     * 向当前签名者的证据链中添加信息
     * @param signerKey  记录标识
     * @param data   数据
     * @param type   证据类型
     * @return 0
     */
    protected final int addEvidence(int signerKey, String data, EvidenceType type) {
        // trace is recreated when null, so a record is never added to a missing collector.
        if (trace == null) {
            trace = new EvidenceCollector();
        }
        trace.addRecord(signerKey, data, type);

        return 0;

    }

    /**
     * 按规则的具体类型设置签名区域
     *
     * @param rule 签名规则
     */
    protected final void setShape(final BaseSignRule rule) {
        // The rule is wrapped in a fresh BaseSignRule; a rule of none of the three listed types
        // leaves shape as an empty BaseSignRule, which still passes addItem's null check.
        shape = new BaseSignRule();
        if (rule instanceof KeywordRule) {
            shape.setKeywordRule((KeywordRule) rule);
        } else if (rule instanceof DrawingRule) {
            shape.setDrawingRule((DrawingRule) rule);
        } else if (rule instanceof StringRule) {
            shape.setTextRule((StringRule) rule);
        }
    }

    /**
     * 设置此项对应签名者信息
     *
     * @param signer 签名者
     */
    protected final void setEvidence(Signer signer) {
        this.evidence = signer;
    }


    /**
     * 将用户的签名内容设置为 inputImage <br>
     *
     * @param bitmapBytes 签名内容
     */
    protected final void setImage(final byte[] bitmapBytes) {
        // Null input, such as a failed PNG conversion, keeps the previous image unchanged.
        if (bitmapBytes == null) {
            return;
        }

        // NO_WRAP yields one line of Base64 with no line breaks.
        imageBase64 = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
        imageMimeType = mimeType;
    }

    /**
     * 设置将来签章时的真实姓名
     *
     * @param signerName 真实姓名
     */
    protected final void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    /**
     * 设置签名项类型
     *
     * @param type 签名项类型
     */
    protected final void setType(int type) {
        this.type = type;
    }

    /**
     * 设置签名项所在页码
     *
     * @param pageIndex 页码
     */
    protected final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    protected final int getType() {
        return type;
    }

    protected final BaseSignRule getShape() {
        return shape;
    }

    protected final Signer getEvidence() {
        return evidence;
    }


    protected final EvidenceCollector getTrace() {
        return trace;
    }


    protected final int getPageIndex() {
        return pageIndex;
    }


    protected final String getSignerName() {
        return signerName;
    }
}
