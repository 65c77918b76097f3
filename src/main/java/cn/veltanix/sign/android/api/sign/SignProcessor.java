/*
 * Listener that turns a finished drawing into a report for the session's callback. onDrawn asks
 * the session renderer for a scaled bitmap, stores the PNG bytes and their digest on the config,
 * then fills the shared SignData. onCancel only resets the session and reports. Both paths clear
 * the renderer and busy. The static helpers encrypt the signature text for SignDialog.onConfirm.
 */
package cn.veltanix.sign.android.api.sign;

import android.graphics.Bitmap;
import android.util.Base64;

import cn.veltanix.sign.android.api.log.Logger;
import cn.veltanix.sign.android.api.domain.EvidenceType;
import cn.veltanix.sign.android.api.domain.SignatureType;
import cn.veltanix.sign.android.api.resource.ResourceManager;
import cn.veltanix.sign.android.api.sign.callback.Listener;
import cn.veltanix.sign.android.api.sign.evidence.EvidenceCollector;
import cn.veltanix.sign.android.api.sign.security.codec.SignCodec;


import java.io.UnsupportedEncodingException;

/**
 * This is a process for sign.
 *
 */
public class SignProcessor implements Listener {
  private SignSession session;
  private int signType;

  /**
   * Renders, encodes to PNG, records the image digest as handwriting evidence, then reports.
   * On success, cleanup runs only after the callback returns; on failure, before it.
   */
  @Override
  public final void onDrawn() {
    // Once renderer is cleared below, a repeated call returns without reporting.
    if (session.renderer != null) {
      UserSignConfig config = session.config;
      ResourceManager resources = session.resources;
      try {
        Bitmap bitmap = session.renderer.render(config.getScale());
        byte[] pngBytes = SignController.toPngBytes(bitmap);
        config.setImage(pngBytes);
        SignCodec.init();
        // The PNG digest is recorded as handwriting evidence under id -2, after the codec is
        // initialised as in the static helpers.
        config.addEvidence(-2, SignCodec.digest(pngBytes), EvidenceType.TYPE_HANDWRITE);
        if (session.callback != null) {
          // result is the session's shared SignData, so fields from an earlier report, such as
          // signerName, remain unless overwritten here.
          session.result.setStatus(signType);
          session.result.setType(SignatureType.SIGN_TYPE_DATASIGN);
          session.result.setVersion(0);
          session.result.setSignature(pngBytes);
          if (config.isShowTime()) {
            session.result.setSignerName(config.getSignerName());
          }
          session.callback.onSignData(session.result);
        }
        // Clears the name that SignDialog.onConfirm stored when showTime is set, after it has been
        // reported.
        config.setSignerName(null);
        bitmap.recycle();
        session.renderer = null;
        session.busy = false;
      } catch (Throwable t) {
        String message = t.getMessage();
        if (message != null) {
          Logger.error("TrustSign", message);
        }
        // On failure the session is reset before the callback runs, so the state is cleared even
        // if the callback throws.
        session.renderer = null;
        session.busy = false;
        // Out-of-memory is reported to the callback with version 120404 and no signature set.
        // Other failures are reported through onSignResult.
        if (t instanceof OutOfMemoryError) {
          if (session.callback != null) {
            session.result.setStatus(signType);
            session.result.setType(SignatureType.SIGN_TYPE_DATASIGN);
            session.result.setVersion(120404);
            session.callback.onSignData(session.result);
          }
        } else if (session.callback != null) {
          session.callback.onSignResult(signType, SignatureType.SIGN_TYPE_DATASIGN);
        }
      }
    }
  }

  @Override
  public final void onCancel() {
    session.renderer = null;
    // Clear the used flag
    session.busy = false;
    if (session.callback != null) {
      session.callback.onSignResult(signType, SignatureType.SIGN_TYPE_DATASIGN);
    }
  }

  /**
   * Encodes the text as ASCII, encrypts it with SignCodec and returns Base64 with no line breaks;
   * returns null if ASCII is unsupported.
   */
  public static String encryptToBase64(String text) {
    String encryptedText = null;
    try {
      SignCodec.init();
      encryptedText = Base64.encodeToString(SignCodec.encrypt(text.getBytes("ASCII")), Base64.NO_WRAP);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    return encryptedText;
  }

  /**
   * Same encoding as encryptToBase64, but writes the result into the config's trace text instead
   * of returning it.
   */
  public static void storeEncryptedSignature(UserSignConfig config, String text) {
    try {
      EvidenceCollector trace = config.getTrace();
      SignCodec.init();
      trace.text = Base64.encodeToString(SignCodec.encrypt(text.getBytes("ASCII")), Base64.NO_WRAP);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

}
