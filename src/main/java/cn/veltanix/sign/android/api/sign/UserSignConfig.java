/*
 * Caller-facing settings for one signature capture, built on SignItem; SignDialog reads the sizes,
 * title and pen colour, and SignProcessor reads scale and showTime. The constructor rejects a null
 * rule or signer, then stores the page, the rule as the shape, the signer as evidence, and type 1.
 */
package cn.veltanix.sign.android.api.sign;

import android.graphics.Color;

import cn.veltanix.sign.android.api.sign.callback.Renderer;

/**
 * This is user sign config.
 *
 */
public class UserSignConfig extends SignItem {
  private String title;
  /**
   * Requested dialog size; SignDialog caps it at the screen width and at the height below the
   * status bar.
   */
  private int width = 1280;
  private int height = 800;
  /**
   * These are not stroke sizes: SignDialog.render uses lineWidth by lineHeight, each times scale,
   * as the frame it shrinks the drawn bitmap into.
   */
  private float lineWidth = 150;
  private float lineHeight = 120;
  private boolean showTime = false;
  private int penColor = Color.BLACK;
  private float scale = 1.0f;
  private Renderer renderer;

  public  UserSignConfig(int pageNum,BaseSignRule signRule,Signer signer){
    if(signRule == null ||signer == null)
    {
      throw new IllegalArgumentException("UserSignConfig constructor parameter invalid");
    }
    super.setPageIndex(pageNum);
    super.setShape(signRule);
    super.setEvidence(signer);
    super.setType(1);
  }

  protected final float getScale() {
    return scale;
  }

  public void setLineWidth(float width) {
    lineWidth = width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setTitle(String title) {
    this.title = title;
  }
  protected final Renderer getRenderer() {
    return renderer;
  }
  public void setLineHeight(float height) {
    lineHeight = height;
  }
  public void setHeight(int height) {
    this.height = height;
  }
  protected final String getTitle() {
    return title;
  }
  protected final int getWidth() {
    return width;
  }
  protected final int getHeight() {
    return height;
  }
  protected final float getLineWidth() {
    return lineWidth;
  }
  protected final float getLineHeight() {
    return lineHeight;
  }
  protected final boolean isShowTime() {
    return showTime;
  }
  protected final int getPenColor() {
    return penColor;
  }
}
