package cn.veltanix.sign.android.api.sign;

import cn.veltanix.sign.android.persist.annotation.Persisted;

/**
 * This is a keyword rule.
 *
 * KeywordRule must be constructed by giving a keyword string. This is a basic rule class.
 *
 */
public class KeywordRule extends BaseSignRule {
  /**
   * Keyword must be non-null and non-empty. Width and height are stored as floats, and positionX
   * and positionY stay 0 until applyPosition runs.
   */
  @Persisted private String keyword; //关键字
  @Persisted int positionX;
  @Persisted int positionY;
  @Persisted float width = 0; // 关键字框宽度
  @Persisted float height = 0; //关键字框高度
  @Persisted private int mode = 0; //keyword rule modes;

  /**
   * Construct a KeywordRule by giving a non-null keyword and its rectangle.
   */
  public KeywordRule(String keyword, int width, int height, int mode) {
    // Null and empty keywords are rejected with the same message.
    if (keyword == null) {
      throw new IllegalArgumentException("KWRule constructor parameter invalid");
    }
    if (keyword.length() == 0) {
      throw new IllegalArgumentException("KWRule constructor parameter invalid");
    }
    this.keyword = keyword;
    this.width = width;
    this.height = height;
    this.mode = mode;
  }
}
