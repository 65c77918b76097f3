package cn.veltanix.sign.android.api.sign;

/**
 * This is a string rule.
 *
 */
public class StringRule extends BaseSignRule {
  /**
   * Package-visible; read by BaseSignRule.setTextRule.
   */
  String value;
}
