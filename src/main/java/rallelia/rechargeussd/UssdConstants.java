/*
 * Holds the hash sign as escaped by Uri.encode, that is %23, ready to place inside a URI.
 */
package rallelia.rechargeussd;

import android.net.Uri;

public interface UssdConstants {
    String ENCODED_HASH = Uri.encode("#");
}
