package du.tech.makeramongusanime;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;

public class tool {
    /**
     * Marks this device as a test device, so the ads SDK serves test ads only.
     */
    static void testQuangCao() {
        // Only emulators match DEVICE_ID_EMULATOR. A physical device gets test ads only if its own
        // id is added to this list.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList(AdRequest.DEVICE_ID_EMULATOR)).build());
    }
}
