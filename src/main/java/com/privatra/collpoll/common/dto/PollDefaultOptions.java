package com.privatra.collpoll.common.dto;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Options used for Poll
 */
public class PollDefaultOptions {

    /**
     * Keys must match the strings in headers exactly, and getOptions returns null for any other
     * label. The lists come from Arrays.asList, so they are fixed-size: add or remove throws
     * UnsupportedOperationException, and set writes through to the shared static array.
     */
    private static HashMap<String, List<String>> options = new HashMap<>();
    public static List<String> headers;

    static {
        String[] yesNoOptions = {"Yes", "No"};
        String[] agreeDisagreeOptions = {"Strongly agree", "Agree", "Disagree", "Strongly disagree"};

        String[] customOptions = {"", ""};
        options.put("Create new options", Arrays.asList(customOptions));
        options.put("Strongly agree, Agree, Disagree, Strongly Disagree", Arrays.asList(agreeDisagreeOptions));
        options.put("Yes, No", Arrays.asList(yesNoOptions));

        // Fixes the display order of the three presets: yes/no, the four-step agree scale, then
        // custom options last.
        String[] headers1 = {"Yes, No", "Strongly agree, Agree, Disagree, Strongly Disagree", "Create new options"};
        headers = Arrays.asList(headers1);
    }

    /**
     * Returns the same literal used as a map key, so getOptions(getCustomOptionHeader()) returns
     * the two-entry custom list.
     */
    public static String getCustomOptionHeader() {
        return "Create new options";
    }

    public static List<String> getOptions(String header) {
        return options.get(header);
    }
}
