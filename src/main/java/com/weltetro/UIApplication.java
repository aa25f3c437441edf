/*
 * At startup, reads the notification count from resources and counts the drawables whose names
 * start with "bg", storing both in static fields that other classes size their UI from. On the
 * first run it seeds one lock flag per background in the WallpaperActivity preferences file, then
 * schedules the daily unlock. Static helpers list the background names, sort them by their numeric
 * suffix, find the first one still locked, and shorten text for display.
 */
package com.weltetro;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;

public class UIApplication extends Application
{
    public static boolean inApp = true;
    public static final String BGD_TO_UNLOCK_INDEX = "bd_unlock_index";
    public static final String CUSTOM_INTENT_ACTION = "custom_intent_action";

    /**
     * Defaults used until init overwrites them from resources.
     */
    public static int NUM_OF_NOTIFICATIONS = 5;
    public static int TOTAL_NUM_OF_BGDS = 10;
    
    @Override
    public void onCreate()
    {
        super.onCreate();
        init();
    }

    void init()
    {
        // The resource must parse as an integer, or startup throws NumberFormatException.
        NUM_OF_NOTIFICATIONS = Integer.parseInt(getApplicationContext().getResources().getString(R.string.number_of_notifications));
        TOTAL_NUM_OF_BGDS = getMapOfBackgrounds().size();
        
        // The presence of the "backgrounds_bg1" key marks that seeding has already run.
        if(!getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).contains("backgrounds_bg1")) // first run
        {
            int indexOfBackground = 0;
            // Iterates in numeric order, so bg10 follows bg9 rather than bg1.
            for (String backgroundName: getSortedTreeSetFromHashSet(getMapOfBackgrounds()))
            {
                indexOfBackground++;
                
                // With 10 backgrounds and 5 notifications, bg1 through bg5 are stored as false
                // (unlocked) and bg6 through bg10 as true (locked). If the count of notifications
                // is at least the total, all start locked.
                if(indexOfBackground <= TOTAL_NUM_OF_BGDS - NUM_OF_NOTIFICATIONS) // the first (total - notifications) backgrounds are selectable, the rest start locked
                    getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("backgrounds_" + backgroundName, false).apply();
                else                                                               
                    getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("backgrounds_" + backgroundName, true).apply();
            }
        }
        NotificationReceiver.scheduleDailyUnlock(this);
    }

    /**
     * Collects the names of generated R.drawable fields that start with "bg"; as a set, it holds
     * each name once, in no particular order.
     */
    public static HashSet<String> getMapOfBackgrounds()
    {
        HashSet<String> map = new HashSet<>();
        Field[] fields = R.drawable.class.getFields();
        for (Field field : fields)
        {
            try 
            {
                String drawableName = field.getName();
                if(drawableName.startsWith("bg"))
                {
                    map.add(field.getName());
                }
            }
            catch (Exception e) 
            {
                e.printStackTrace();
            }           
        }
        
        return map;
    }
    
    public static TreeSet<String> getSortedTreeSetFromHashSet(HashSet<String> hashSet)
    {
        TreeSet<String> treeSet = new TreeSet<>(hashSet);
        TreeSet<String> newSet = new TreeSet<>(new Comparator<String>()
        {
            @Override
            public int compare(String o1, String o2)
            {
                // Compares the number after "bg": "bg2" against "bg10" gives 2 − 10 < 0, so bg2
                // comes first. A suffix that is not an integer throws NumberFormatException, and
                // names with equal numbers count as duplicates, so only one of them is kept.
                return Integer.parseInt(o1.substring(o1.indexOf("bg") + 2)) - Integer.parseInt(o2.substring(o2.indexOf("bg") + 2));
            }
        });  
        
        newSet.addAll(treeSet);
        
        return newSet;
    } 

    /**
     * Maps each background name to its lock flag. Missing keys default to unlocked for the first
     * NUM_OF_NOTIFICATIONS names in numeric order and to locked for the rest.
     */
    HashMap<String, Boolean> getMapOfSortedBackgrounds(HashSet<String> hashSet)
    {
        HashMap<String, Boolean> map = new HashMap<>();        
        TreeSet<String> sortedTreeSet = getSortedTreeSetFromHashSet(hashSet);
        
        SharedPreferences sharedPrefs = getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        
        int index = 0;
        for (String val: sortedTreeSet)
        {
            index++;
            if(index > NUM_OF_NOTIFICATIONS)
                map.put(val, sharedPrefs.getBoolean("backgrounds_" + val, true));
            else
                map.put(val, sharedPrefs.getBoolean("backgrounds_" + val, false));
        }
        
        return map;
    }
    
    /**
     * Returns the lowest-numbered background whose flag is true, or null when none is locked; a
     * missing key counts as unlocked.
     */
    public static String nextBackgroundToUnlock(Context context)
    {
        for (String val: getSortedTreeSetFromHashSet(UIApplication.getMapOfBackgrounds()))
        {
            if(context.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).getBoolean("backgrounds_" + val, false))
                return val;
        }
        
        return null;
    }
    
    /**
     * Text longer than the limit is cut and given an ellipsis: "Wallpapers" with a limit of 5
     * becomes "Wallp…". Null, empty and short text come back unchanged.
     */
    public static String formatTitleText(String text, int maxNumberOfCharacters)
    {   
        String newText = text;
        if(text != null && !text.equalsIgnoreCase("") && text.length() > maxNumberOfCharacters)
        {
            newText = text.subSequence(0, maxNumberOfCharacters) + "\u2026";
        }
        
        return newText;
    }
    
    public static String formatCallToActionText(String text)
    {   
        String newText = text;
        // Longer text is cut to its first 25 characters with no ellipsis; for example, 30
        // characters become 25.
        int maxNumberOfCharacters = 25;
        if(text != null && !text.equalsIgnoreCase("") && text.length() > maxNumberOfCharacters)
        {
            newText = text.subSequence(0, maxNumberOfCharacters).toString();
        }
        
        return newText;
    }
}
