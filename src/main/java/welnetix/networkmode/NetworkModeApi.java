/*
 * Declares the calls for listing, reading and setting preferred network modes.
 */
package welnetix.networkmode;

import java.util.List;

public interface NetworkModeApi {
    void setPreferredNetworkMode(int preferredNetworkMode);

    int[] getPreferredNetworkModes();

    List<String> getNetworkModeEntries();
}
