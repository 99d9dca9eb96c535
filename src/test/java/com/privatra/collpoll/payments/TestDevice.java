package com.privatra.collpoll.payments;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

/**
 * Host side the area's tests need beyond Host's (for the lead to take into Host): what a device gives the app that
 * the test JVM does not.
 */
public final class TestDevice {
    private TestDevice() {
    }

    /**
     * On a device Retrofit sees the Dalvik VM and answers on the main thread; on the test JVM it would answer on
     * OkHttp's thread, where LiveData.setValue throws. The VM name is shown to Retrofit alone, while it picks its
     * platform (once a sandbox), and put back at once.
     */
    public static void retrofitOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestDevice.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * A device has one Application for the life of the process; Robolectric makes a new one for each test, but
     * lifecycle's shared view-model factory keeps the first, so view models would read the first test's settings
     * (its sign-in token). Each test starts with the factory forgotten, as a new process would.
     */
    public static void newProcess() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
