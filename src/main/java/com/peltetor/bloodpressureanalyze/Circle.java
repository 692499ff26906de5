package com.peltetor.bloodpressureanalyze;

import java.util.ArrayList;
import java.util.List;

public class Circle {
    private static final float SIXTH = 60f;

    // One arc per character in its own sixth of the ring, longer for a higher hex value and always
    // short of the sixth; a character that is no hex digit gives no arc.
    public List<CircleInformation> getAngleList(String key) {
        List<CircleInformation> list = new ArrayList<>();
        for (int i = 0; i < key.length(); i++) {
            int value = Character.digit(key.charAt(i), 16);
            if (value >= 0) {
                list.add(new CircleInformation(i * SIXTH, (value + 1) * 3f));
            }
        }
        return list;
    }
}
