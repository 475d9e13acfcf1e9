/*
 * Holds one sanctuary's attributes as plain strings and decides whether the sanctuary matches a
 * search on one chosen field. Sanctuaries sort by name with case ignored, and SanctuaryData relies
 * on this order for its catalogue and favorites lists.
 */
package net.mitazo.wildlifesanctuaries.data;

public class Sanctuary implements Comparable<Sanctuary> {
    /**
     * Chooses the attribute that match compares. LATLNG has no branch in match, so it matches only
     * a null search.
     */
    public static enum SearchField {
        ID, YEAR, NAME, LOCATION, AREA, COUNTRY, WILDLIFE, ADVENTURE, LATLNG
    }

    private String id;
    private String wildlife;
    private String adventure;
    private String year;
    private String location;
    private String name;
    private String area;
    private String country;
    private String latLng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWildlife() {
        return wildlife;
    }

    public void setWildlife(String wildlife) {
        this.wildlife = wildlife;
    }

    public String getAdventure() {
        return adventure;
    }

    public void setAdventure(String adventure) {
        this.adventure = adventure;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    /**
     * A null search matches on any field. Otherwise the search is lowercased and trimmed first. ID
     * and YEAR must equal it exactly, with the stored value left unchanged. COUNTRY must equal it
     * after the stored value is lowercased. NAME, LOCATION, AREA, WILDLIFE and ADVENTURE match
     * when the lowercased stored value contains it. For example, " Tiger " becomes "tiger" and
     * matches a wildlife value of "Bengal Tiger".
     */
    public boolean match(SearchField field, String search) {
        boolean result = false;

        if (search == null) {
            result = true;

        } else {
            search = search.toLowerCase().trim();

            if (field == SearchField.ID) {
                result = (getId().equals(search));

            } else if (field == SearchField.YEAR) {
                result = (getYear().equals(search));

            } else if (field == SearchField.NAME) {
                result = (getName().toLowerCase().contains(search));

            } else if (field == SearchField.LOCATION) {
                result = (getLocation().toLowerCase().contains(search));

            } else if (field == SearchField.AREA) {
                result = (getArea().toLowerCase().contains(search));

            } else if (field == SearchField.COUNTRY) {
                result = (getCountry().toLowerCase().equals(search));

            } else if (field == SearchField.WILDLIFE) {
                result = (getWildlife().toLowerCase().contains(search));

            } else if (field == SearchField.ADVENTURE) {
                result = (getAdventure().toLowerCase().contains(search));
            }
        }

        return result;
    }

    @Override
    public int compareTo(Sanctuary s) {
        // Orders by name with case ignored, so "alpha" sorts before "Beta".
        return this.getName().compareToIgnoreCase(s.getName());
    }
}
