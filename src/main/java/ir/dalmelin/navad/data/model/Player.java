/*
 * Player record with three constructors for different levels of detail. Unset references stay null
 * and age stays 0.
 */
package ir.dalmelin.navad.data.model;

public class Player {
    private int age;
    private Team country;
    private int id;
    private String name;
    private String post;
    private String shirtNumber;
    private Statistics statistics;

    /**
     * Sets only id and name.
     */
    public Player(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The only constructor that sets age, country and statistics.
     */
    public Player(int id, String name, int age, String shirtNumber, Team country, Statistics statistics) {
        this.id = id;
        this.name = name;
        this.age = age;
        this.shirtNumber = shirtNumber;
        this.country = country;
        this.statistics = statistics;
    }

    /**
     * Adds shirt number and post, but leaves age at 0 and country and statistics null.
     */
    public Player(int id, String name, String shirtNumber, String post) {
        this.id = id;
        this.name = name;
        this.shirtNumber = shirtNumber;
        this.post = post;
    }

    public int getAge() {
        return this.age;
    }

    public Team getCountry() {
        return this.country;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPost() {
        return this.post;
    }

    public String getShirtNumber() {
        return this.shirtNumber;
    }

    public Statistics getStatistics() {
        return this.statistics;
    }
}
