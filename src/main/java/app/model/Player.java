package app.model;

/**
 * A robot player read from data/robot.json: its name and the drawable name of its picture.
 */
public class Player {
    public String name;
    public String profilePic;
}
