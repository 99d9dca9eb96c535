package com.privatra.collpoll.payments;

import com.privatra.collpoll.Host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Test arrangement on the stand-in: the seeded college switches a feature on for students for the length of one
 * test (the flag's record in the stand-in's college, read by name), and back off after it, so other tests see the
 * seed as it is.
 */
public final class CollegeFeature implements AutoCloseable {
    private final List<Object> flags;
    private final Object flag;
    private final boolean added;
    private final String status;
    private final Boolean enabledForStudent;

    private CollegeFeature(List<Object> flags, Object flag, boolean added) throws ReflectiveOperationException {
        this.flags = flags;
        this.flag = flag;
        this.added = added;
        this.status = (String) field(flag, "status").get(flag);
        this.enabledForStudent = (Boolean) field(flag, "enabledForStudent").get(flag);
    }

    @SuppressWarnings("unchecked")
    public static CollegeFeature onForStudents(int collegeId, String feature) {
        try {
            Object state = Host.backend().getState();
            Method college = state.getClass().getDeclaredMethod("college", Integer.class);
            college.setAccessible(true);
            Object record = college.invoke(state, collegeId);
            List<Object> flags = (List<Object>) field(record, "featureFlags").get(record);
            Object flag = null;
            for (Object f : flags) {
                if (feature.equals(field(f, "feature").get(f))) {
                    flag = f;
                }
            }
            boolean added = flag == null;
            if (added) {
                Class<?> type = Class.forName("com.privatra.collpoll.stub.backend.College$FeatureFlag");
                java.lang.reflect.Constructor<?> make = type.getDeclaredConstructor();
                make.setAccessible(true);
                flag = make.newInstance();
                field(flag, "feature").set(flag, feature);
                field(flag, "collegeId").set(flag, String.valueOf(collegeId));
                field(flag, "defaultName").set(flag, feature);
            }
            CollegeFeature switched = new CollegeFeature(flags, flag, added);
            field(flag, "status").set(flag, "open");
            field(flag, "enabledForStudent").set(flag, Boolean.TRUE);
            if (added) {
                flags.add(flag);
            }
            return switched;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        try {
            if (added) {
                flags.remove(flag);
            } else {
                field(flag, "status").set(flag, status);
                field(flag, "enabledForStudent").set(flag, enabledForStudent);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object o, String name) throws NoSuchFieldException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
