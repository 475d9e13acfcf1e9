/*
 * Keeps the sanctuary catalogue, its country names and the favorite IDs in static lists shared
 * across the app. The first call that finds the catalogue empty parses it from XML, sorts it by
 * name, builds the sorted list of distinct countries and loads favorite IDs from the database.
 * setContext must be called before that first load, because the parser and the database helper
 * both use the stored context. Lookups and searches scan the catalogue through filterSanctuary,
 * and favorite changes update the in-memory list and the database together.
 */
package net.mitazo.wildlifesanctuaries.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import net.mitazo.wildlifesanctuaries.data.Sanctuary.SearchField;
import net.mitazo.wildlifesanctuaries.widget.ExpandableListChild;
import net.mitazo.wildlifesanctuaries.widget.ExpandableListGroup;
import net.mitazo.wildlifesanctuaries.xml.SanctuaryXmlParser;

public class SanctuaryData {

    private static Context context = null;
    private static ArrayList<Sanctuary> sanctuarylist = new ArrayList<Sanctuary>();
    private static ArrayList<String> countrylist = new ArrayList<String>();
    /**
     * Favorite IDs in database order; each load replaces this list entirely.
     */
    private static ArrayList<String> favsanctuarylist = new ArrayList<String>();
    /**
     * Created only by loadSanctuaryList, so adding or removing a favorite needs a load to have
     * happened first.
     */
    private static DatabaseHelper dh;

    public static void setContext(Context context) {
        SanctuaryData.context = context;
    }

    /**
     * Loading depends only on emptiness, so a catalogue that parses to nothing is parsed again on
     * every call.
     */
    public static ArrayList<String> getCountryList() {
        if (countrylist == null) {
            loadSanctuaryList();
        }
        else if (countrylist.size() == 0) {
            loadSanctuaryList();
        }

        return countrylist;
    }

    public static ArrayList<Sanctuary> getSanctuaryList() {
        if (sanctuarylist == null) {
            loadSanctuaryList();
        }
        else if (sanctuarylist.size() == 0) {
            loadSanctuaryList();
        }

        return sanctuarylist;
    }

    /**
     * Builds one group per country, each holding one child row per sanctuary. Rows follow
     * catalogue order, which is by name, and the groups are then sorted by ExpandableListGroup's
     * own ordering.
     */
    public static ArrayList<ExpandableListGroup> getExpandedSanctuaryList() {
        if (sanctuarylist == null) {
            loadSanctuaryList();
        }
        else if (sanctuarylist.size() == 0) {
            loadSanctuaryList();
        }

        HashMap<String, ExpandableListGroup> groups = new HashMap<String, ExpandableListGroup>();
        ExpandableListGroup group;

        for (Sanctuary s : sanctuarylist) {
            if (!groups.containsKey(s.getCountry())) {
                groups.put(s.getCountry(), new ExpandableListGroup(s.getCountry()));
            }

            group = groups.get(s.getCountry());
            group.addRow(new ExpandableListChild(s.getId(), s.getName(), s.getArea()));
        }

        ArrayList<ExpandableListGroup> list = new ArrayList<ExpandableListGroup>(groups.values());
        Collections.sort(list);

        return list;
    }

    /**
     * Returns the first sanctuary whose ID equals the given one, or null if none does. A null id
     * matches every entry, so it returns the first sanctuary in name order.
     */
    public static Sanctuary getSanctuary(String id) {
        Sanctuary sanctuary = null;
        ArrayList<Sanctuary> filteredSanctuaryList = filterSanctuary(SearchField.ID, id, true);

        if (filteredSanctuaryList.size() > 0) {
            sanctuary = filteredSanctuaryList.get(0);
        }

        return sanctuary;
    }

    public static ArrayList<Sanctuary> findByYear(String year) {
        return filterSanctuary(SearchField.YEAR, year, false);
    }

    public static ArrayList<Sanctuary> findByName(String name) {
        return filterSanctuary(SearchField.NAME, name, false);
    }

    public static ArrayList<Sanctuary> findByLocation(String state) {
        return filterSanctuary(SearchField.LOCATION, state, false);
    }

    public static ArrayList<Sanctuary> findByArea(String area) {
        return filterSanctuary(SearchField.AREA, area, false);
    }

    public static ArrayList<Sanctuary> findByCountry(String country) {
        return filterSanctuary(SearchField.COUNTRY, country, false);
    }

    public static ArrayList<Sanctuary> findByWildlife(String wildlife) {
        return filterSanctuary(SearchField.WILDLIFE, wildlife, false);
    }

    public static ArrayList<Sanctuary> findByAdventure(String adventure) {
        return filterSanctuary(SearchField.ADVENTURE, adventure, false);
    }

    /**
     * Returns the field itself, so callers see later additions and removals.
     */
    public static ArrayList<String> getFavoriteSanctuaryIds() {
        return favsanctuarylist;
    }

    /**
     * Favorite IDs that match no sanctuary are skipped, and the result is sorted by name.
     */
    public static ArrayList<Sanctuary> getFavoriteSanctuaryList() {
        ArrayList<Sanctuary> fsanctuarylist = new ArrayList<Sanctuary>();
        Sanctuary favSanctuary;

        for (String favSanctuaryId : getFavoriteSanctuaryIds()) {
            favSanctuary = SanctuaryData.getSanctuary(favSanctuaryId);

            if (favSanctuary != null) {
                fsanctuarylist.add(favSanctuary);
            }
        }

        Collections.sort(fsanctuarylist);

        return fsanctuarylist;
    }

    public static void addFavoriteSanctuary(String favSanctuaryId) {
        // Skips an ID that is already present, which keeps one database row per ID.
        if (!favsanctuarylist.contains(favSanctuaryId)) {
            favsanctuarylist.add(favSanctuaryId);
            dh.addFavoriteSanctuary(favSanctuaryId);
        }
    }

    public static void removeFavoriteSanctuary(String favSanctuaryId) {
        if (favsanctuarylist.contains(favSanctuaryId)) {
            favsanctuarylist.remove(favSanctuaryId);
            dh.removeFavoriteSanctuary(favSanctuaryId);
        }
    }

    /**
     * Makes sure the catalogue is loaded, then collects matches in catalogue order. With
     * quitWhenFirstFound set, the result holds at most one item.
     */
    private static ArrayList<Sanctuary> filterSanctuary(SearchField field, String search, boolean quitWhenFirstFound) {
        if (sanctuarylist == null) {
            loadSanctuaryList();
        }
        else if (sanctuarylist.size() == 0) {
            loadSanctuaryList();
        }

        ArrayList<Sanctuary> filteredSanctuaryList = new ArrayList<Sanctuary>();

        for (Sanctuary s : sanctuarylist) {
            if (s.match(field, search)) {
                filteredSanctuaryList.add(s);

                if (quitWhenFirstFound) {
                    break;
                }
            }
        }

        return filteredSanctuaryList;
    }

    /**
     * Replaces the catalogue and the country list.
     */
    private static void loadSanctuaryList() {
        SanctuaryXmlParser parser = new SanctuaryXmlParser(context);

        sanctuarylist = parser.parseSanctuaryList();
        Collections.sort(sanctuarylist);

        countrylist = new ArrayList<String>();

        for (Sanctuary s : sanctuarylist) {
            // The contains check keeps each country once; the list is sorted afterwards.
            if (!countrylist.contains(s.getCountry())) {
                countrylist.add(s.getCountry());
            }
        }

        Collections.sort(countrylist);

        // Favorite Sanctuary
        favsanctuarylist.clear();
        dh = new DatabaseHelper(context);
        favsanctuarylist = dh.getFavoriteSanctuaryList();
    }
}
