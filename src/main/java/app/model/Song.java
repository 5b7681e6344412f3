/*
 * Mutable data holder for one song: its id, its title and an integer favorite flag.
 */
package app.model;

public class Song {

    public int songId;
    public String title;
    public int favorite;

    public Song(){
    }
}
