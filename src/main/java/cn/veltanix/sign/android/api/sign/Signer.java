/*
 * Persisted signer identity; the constructor checks its arguments and stores the card type as its
 * toString text.
 */
package cn.veltanix.sign.android.api.sign;

import cn.veltanix.sign.android.persist.annotation.Persisted;
import cn.veltanix.sign.android.api.domain.SignCardType;

/**
 * This is a Signer.
 *
 */
public class Signer {
  @Persisted protected String signerId;
  @Persisted protected String signerName;
  @Persisted protected String cardType = "1";

  public Signer(String signerId, String signerName, SignCardType cardType) {
    // signerId must be 1 to 511 characters and signerName must be non-empty; a null for either
    // also fails here.
    if (signerId == null
        || signerId.length() == 0
        || signerId.length() >= 512
        || signerName == null
        || signerName.length() == 0) {
      throw new IllegalArgumentException("Signer constructor parameter invalid");
    }
    this.signerName = signerName;
    this.signerId = signerId;
    this.cardType = cardType.toString();
  }
}
