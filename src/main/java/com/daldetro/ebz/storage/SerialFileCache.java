/*
 * Generic file cache that Java-serializes a whole list into one file at filePath. addLimited reads
 * the stored list, merges new elements without duplicates, sorts them and keeps the first limit
 * before writing the list back. load and addLimited are synchronized on the instance, so calls on
 * one cache do not interleave. I/O and class errors are printed and swallowed.
 */
package com.daldetro.ebz.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SerialFileCache<T extends Serializable & Comparable<T>> {

    final PreferenceStore prefs;

    private final String filePath;

    public SerialFileCache(PreferenceStore prefs, String filePath) {
        this.prefs = prefs;
        this.filePath = filePath;
    }

    private void writeList(List<T> list) {
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // The list object is written as a single object, so the element type and the list
            // class must both be serializable.
            oos.writeObject(list);
            oos.close();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @SuppressWarnings("unchecked")
    private List<T> readList() {
        // Returned unchanged when the file does not exist or reading fails before the cast, so
        // callers get an empty list rather than an error.
        List<T> list = new ArrayList<T>();
        try {

            File file = new File(filePath);
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(filePath);
                ObjectInputStream ois = new ObjectInputStream(fis);
                list = (List<T>) ois.readObject();
                ois.close();
                fis.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return list;
    }

    public synchronized List<T> load() {
        return readList();
    }

    public synchronized void addLimited(List<T> elements, int limit) {

        // A null element list, or a limit of zero or less, leaves the file untouched.
        if (elements == null || limit <= 0) {
            return;
        }

        List<T> list = readList();
        for (T e : elements) {
            // contains relies on equals, so elements that are already cached, or repeated within
            // elements, are stored once.
            if (!list.contains(e)) {
                list.add(e);
            }
        }
        // Sorting by natural order comes before trimming, so the smallest limit elements survive,
        // e.g. limit 3 on sorted [1,2,4,5,7] removes indexes 4 and 3, leaving [1,2,4].
        Collections.sort(list);
        // 如果缓存数量超过limit，删除多余的记录
        for (int i = list.size() - 1; i >= limit; i--) {
            list.remove(i);
        }

        // Rewrites the whole file even when no new element was added.
        writeList(list);
    }
}
