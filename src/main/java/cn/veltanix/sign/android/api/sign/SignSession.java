package cn.veltanix.sign.android.api.sign;

import cn.veltanix.sign.android.api.callback.SignCallback;
import cn.veltanix.sign.android.api.domain.SignData;
import cn.veltanix.sign.android.api.resource.ResourceManager;
import cn.veltanix.sign.android.api.sign.callback.Renderer;

/**
 * This is a sign session for holding all relative objects.
 *
 *
 */
public class SignSession {
  /**
   * Cleared when a session completes or is cancelled.
   */
  boolean busy;
  ResourceManager resources;
  SignCallback callback;
  UserSignConfig config;
  Renderer renderer;
  /**
   * Must be non-null whenever callback is set, because SignProcessor writes into it before calling
   * back.
   */
  SignData result;
}
