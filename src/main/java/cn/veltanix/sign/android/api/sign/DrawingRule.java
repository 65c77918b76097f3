package cn.veltanix.sign.android.api.sign;

/**
 * This is a drawing rule.
 */
public class DrawingRule extends BaseSignRule{

  /**
   * Holds no data; passing it to setDrawingRule only switches kind to "2".
   */
  public DrawingRule() {}
}
