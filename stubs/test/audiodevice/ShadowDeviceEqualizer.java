package audiodevice;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

/**
 * Stand-in for the phone's audio device under Robolectric: an Equalizer shaped like a real one,
 * with 5 bands at their usual centre frequencies, levels -1500..1500 mB that start at 0, and no
 * presets of its own. Levels that are set are kept by ShadowAudioEffect. Registered for every
 * run in robolectric.properties.
 */
@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowAudioEffect {

    static final int[] CENTER_FREQUENCIES = {60000, 230000, 910000, 3600000, 14000000};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        ByteBuffer param = parameter.duplicate().order(ByteOrder.nativeOrder());
        ByteBuffer value;
        switch (param.getInt(0)) {
            case Equalizer.PARAM_NUM_BANDS:
                value = buffer(2).putShort((short) CENTER_FREQUENCIES.length);
                break;
            case Equalizer.PARAM_LEVEL_RANGE:
                value = buffer(4).putShort((short) -1500).putShort((short) 1500);
                break;
            case Equalizer.PARAM_BAND_LEVEL:
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                value = buffer(2).putShort((short) 0);
                break;
            case Equalizer.PARAM_CENTER_FREQ:
                value = buffer(4).putInt(CENTER_FREQUENCIES[param.getInt(4)]);
                break;
            default:
                return Optional.empty();
        }
        return Optional.of(value.rewind());
    }

    static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
    }
}
