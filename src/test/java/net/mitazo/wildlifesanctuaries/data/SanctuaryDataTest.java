/*
 * Checks the SanctuaryData lookups against the bundled data file, read through the Robolectric
 * application, along with the per-field Sanctuary.match rules those lookups rest on. The expected
 * counts and names pin the file's content: 16 entries, 8 of them in India and 2 in the United
 * States.
 */
package net.mitazo.wildlifesanctuaries.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.mitazo.wildlifesanctuaries.data.Sanctuary.SearchField;
import net.mitazo.wildlifesanctuaries.widget.ExpandableListGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data calls, on the parsed data file, and the match rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SanctuaryDataTest {

    @Before
    public void setContext() {
        // Runs before every test so that each test's lookups read the data file through that
        // test's application.
        SanctuaryData.setContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Keeps the results in the order the lookup returned them, so the list assertions also check
     * order, not just membership.
     */
    private static List<String> names(List<Sanctuary> sanctuaries) {
        List<String> names = new ArrayList<String>();
        for (Sanctuary s : sanctuaries) {
            names.add(s.getName());
        }
        return names;
    }

    @Test
    public void dataCallsAnswerFromTheParsedFile() {
        // Entries come back in file order, and the first one is Amboseli even though its id is
        // "10".
        assertEquals(16, SanctuaryData.getSanctuaryList().size());
        assertEquals("Amboseli National Park", SanctuaryData.getSanctuaryList().get(0).getName());
        assertEquals(Arrays.asList("Amboseli National Park", "Bandipur National Park",
                "Kaziranga National Park"), names(SanctuaryData.findByYear("1974")));
        // Location, area, wildlife and adventure queries match whatever the case of the query, as
        // "gujarat" and "AIRBOAT" show.
        assertEquals(Arrays.asList("Gir Wildlife Sanctuary"), names(SanctuaryData.findByLocation("gujarat")));
        assertEquals(Arrays.asList("Sariska Tiger Reserve"), names(SanctuaryData.findByArea("na")));
        assertEquals(Arrays.asList("Yellowstone National Park"), names(SanctuaryData.findByWildlife("Grizzly")));
        assertEquals(Arrays.asList("Everglades National Park"), names(SanctuaryData.findByAdventure("AIRBOAT")));
        // Name search matches part of a name: "reserve" finds two entries and returns them in list
        // order.
        assertEquals(Arrays.asList("Maasai Mara National Reserve", "Sariska Tiger Reserve"),
                names(SanctuaryData.findByName("reserve")));

        List<ExpandableListGroup> groups = SanctuaryData.getExpandedSanctuaryList();
        // The groups are printed by country name in alphabetical order, and index 1 is India,
        // whose 8 rows agree with findByCountry.
        assertEquals("[Australia, India, Kenya, Tanzania, United States]", groups.toString());
        assertEquals(8, groups.get(1).getRows().size());
        assertEquals("Bandipur National Park", groups.get(1).getRows().get(0).getText1());
    }

    @Test
    public void idsAndYearsMatchExactlyCountriesWholeAndNamesInPart() {
        assertEquals("Jim Corbett National Park", SanctuaryData.getSanctuary("1").getName());
        // An unknown id yields null, but a null id yields the first entry rather than null.
        assertNull(SanctuaryData.getSanctuary("99"));
        assertEquals("Amboseli National Park", SanctuaryData.getSanctuary(null).getName());
        // Years must match whole, so the prefix "197" finds nothing even though "1974" exists.
        assertTrue(SanctuaryData.findByYear("197").isEmpty());

        // A country query is trimmed and case-folded but must equal the whole country name: "
        // INDIA " finds 8 entries, while "Ind" finds none.
        assertEquals(8, SanctuaryData.findByCountry(" INDIA ").size());
        assertTrue(SanctuaryData.findByCountry("Ind").isEmpty());
        assertEquals(2, SanctuaryData.findByCountry("united states").size());

        Sanctuary amboseli = SanctuaryData.getSanctuary("10");
        // A NAME match trims the query, ignores case and accepts a substring, so "  bosel "
        // becomes "bosel", which is found inside "Amboseli".
        assertTrue(amboseli.match(SearchField.NAME, "  bosel "));
        assertFalse(amboseli.match(SearchField.NAME, "serengeti"));
        // A null query matches any field, while a LATLNG query given as a coordinate string does
        // not match this entry.
        assertTrue(amboseli.match(SearchField.LATLNG, null));
        assertFalse(amboseli.match(SearchField.LATLNG, "-2.6527,37.2606"));
        // Because a null query matches everything, findByName(null) returns all 16 entries.
        assertEquals(16, SanctuaryData.findByName(null).size());
    }
}
