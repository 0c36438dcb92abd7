/*
 * Keeps the search history in SPHelper under one key as a newline-joined string, newest first:
 * addHistory reads the list back, removes the keyword if it is already there, puts it at the front
 * and writes the whole list again.
 */
package com.veldelia.hhshplus.utils;

import com.bridador.base.utils.SPHelper;
import com.veldelia.hhshplus.base.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史：最新的在前，不重复
 */
public class Token {
    private static final String KEY = "SEARCH_HISTORY";
    private static final String SEPARATOR = "\n";

    public static void addHistory(String keyword) {
        List<String> history = getHistory();
        history.remove(keyword);
        history.add(0, keyword);
        new SPHelper(MyApp.getInstance()).putString(KEY, String.join(SEPARATOR, history));
    }

    private static List<String> getHistory() {
        String saved = new SPHelper(MyApp.getInstance()).getString(KEY);
        // An empty saved string gives an empty list, because splitting it would give one empty
        // entry.
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split(SEPARATOR)));
    }
}
