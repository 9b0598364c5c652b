/*
 * Checks, through DeviceManager, that bind search tells a new scale from a stored one, and that
 * weighing a bound scale reports live weights and a locked result with body indices. It also
 * covers baby mode, overweight readings and a search that times out. setUp gives the scale a MAC,
 * a name, 70.0 kg and impedance 500, and makes member Ann (uid u1, 175 cm). Tests store the scale
 * with Calls.bound or change its settings before weighing.
 */
package com.dornenex.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.UserInfo;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPBodyType;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeviceInfoStore;

/**
 * Binding a scale and weighing on it, through DeviceManager against the stand-in scale.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleWeighingTest {

    private static final String MAC = "CF:E7:55:00:00:07";

    private Calls calls;
    private UserInfo ann;

    @Before
    public void setUp() {
        calls = Calls.listening();
        Calls.scale("mac", MAC, "name", "Body Scale 7", "weightKg", "70.0", "impedance", "500");
        ann = Calls.member("u1", "Ann", 1, 175, 30);
    }

    @After
    public void tearDown() {
        Calls.clearScale();
    }

    private void weigh() {
        // Bound devices are read from DeviceInfoStore at call time, so Calls.bound must run before
        // weigh().
        DeviceManager.getInstance().onStartScanDevice(DeviceInfoStore.getBoundDevices(), ann, false, 0);
        Calls.idle(5);
    }

    @Test
    public void bindSearchFindsTheScaleAndReportsItNew() {
        DeviceManager.getInstance().onStartBindDevice(ann);
        Calls.idle(2);

        Object[] bind = calls.last("onBindSuccess");
        DeviceInfo device = (DeviceInfo) bind[1];
        assertEquals(MAC, device.getAddress());
        assertEquals("Body Scale 7", device.getName());
        // The first element is null for a scale not yet stored; the found device carries the
        // scale's MAC and name.
        assertNull(bind[0]);

        // Once stored, the same scale is reported as already bound.
        DeviceInfoStore.saveDevice(device);
        DeviceManager.getInstance().onStartBindDevice(ann);
        Calls.idle(2);
        // Once saved, the same search reports onAlReadyBind instead.
        assertEquals(MAC, ((DeviceInfo) calls.last("onAlReadyBind")[0]).getAddress());
    }

    @Test
    public void weighingABoundScaleGivesLiveWeightsThenTheLockedBodyIndices() {
        Calls.bound(MAC);
        weigh();

        List<Object[]> live = calls.all("onProcess");
        // The first live reading is 35.0 kg, half of the set 70.0; the last is the full weight.
        assertEquals(35.0f, (float) live.get(0)[0], 0.001);
        assertEquals(70.0f, (float) live.get(live.size() - 1)[0], 0.001);
        Object[] locked = calls.last("onLocked");
        assertEquals(true, locked[3]);
        assertEquals(PPUnitType.Unit_KG, locked[2]);
        assertEquals(MAC, ((DeviceInfo) locked[1]).getAddress());

        BodyFat bodyFat = (BodyFat) locked[0];
        assertEquals(70.0, bodyFat.getWeightKg(), 0.001);
        assertEquals(22.9, bodyFat.getBmi(), 0.001);              // 70 / 1.75²
        assertEquals(67.4, bodyFat.getStandardWeightKg(), 0.001); // BMI 22 at 1.75 m
        // The fat share follows from the fat-free mass: (70 − 55.1) / 70 ≈ 21.3 %.
        assertEquals(21.3, bodyFat.getFat(), 0.001);              // Deurenberg 1991: FFM 55.1 kg
        assertEquals(55.1, bodyFat.getNofatWeightKg(), 0.001);
        // 0.73 × 55.1 ≈ 40.2 kg of water, about 57.5 % of 70 kg; the 0.051 tolerance absorbs the
        // rounding.
        assertEquals(57.5, bodyFat.getWatercontent(), 0.051);     // 0.73 FFM
        assertEquals(31.4, bodyFat.getMuscleKg(), 0.001);         // Janssen 2000
        assertEquals(44.8, bodyFat.getMusclePercentage(), 0.001);
        // 370 + 21.6 × 55.1 ≈ 1560.
        assertEquals(1560, bodyFat.getMetabolize());              // Katch-McArdle
        assertEquals(PPBodyType.LF_BODY_TYPE_FAT_MUSCLE.getType(), bodyFat.getBodyType());
        assertEquals(1, bodyFat.getSex());
        assertEquals(500, bodyFat.getImpedance());
    }

    @Test
    public void babyModeWeighsWithoutExchangingUnitOrRecords() {
        Calls.scale("weightKg", "12.4", "impedance", "0", "history", "2024-05-01 08:00:00/71.2/500");
        Calls.bound(MAC);
        // With impedance 0 the weight still locks, but no fat is computed and the stored record is
        // not handed over.
        DeviceManager.getInstance().onStartScanDeviceBaby(DeviceInfoStore.getBoundDevices(), ann, 0);
        Calls.idle(5);

        BodyFat bodyFat = (BodyFat) calls.last("onLocked")[0];
        assertEquals(12.4, bodyFat.getWeightKg(), 0.001);
        assertEquals(0.0, bodyFat.getFat(), 0.001);
        assertEquals(0, calls.count("onHistoryData"));
    }

    @Test
    public void overweightIsReportedAndLocksAbove230KgAreDropped() {
        Calls.bound(MAC);
        Calls.scale("weightKg", "310");
        weigh();
        // 310 kg may be reported more than once, so the count is kept to compare after the second
        // weighing.
        int overweight = calls.count("onOverWeight");
        assertTrue(overweight >= 1);
        assertEquals(0, calls.count("onLocked"));

        // Ends the first weighing's link, so the second weigh() starts a new connection.
        DeviceManager.getInstance().forceDisconnect();
        Calls.scale("weightKg", "250");
        weigh();
        assertEquals(250.0f, (float) calls.last("onProcess")[0], 0.001);
        assertEquals(0, calls.count("onLocked"));
        // At 250 kg the live weight still shows, but there is no lock and no further overweight
        // report.
        assertEquals(overweight, calls.count("onOverWeight"));
    }

    @Test
    public void aSearchThatFindsNoBoundScaleTimesOut() {
        // The only bound address is not the scale's MAC, so the search never finds it.
        DeviceManager.getInstance().onStartScanDevice(Collections.singletonList(Calls.bound("AA:BB:CC:DD:EE:FF")), ann, false, 0);
        Calls.idle(14);
        assertEquals(0, calls.count("onScanTimeOut"));
        Calls.idle(2);
        // No timeout after 14 idle steps and one after two more, so the single timeout falls
        // between the 14th and 16th step.
        assertEquals(1, calls.count("onScanTimeOut"));
        assertEquals(0, calls.count("onProcess"));
    }
}
