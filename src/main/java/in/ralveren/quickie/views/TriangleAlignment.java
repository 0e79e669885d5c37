/*
 * Picks which side of a LevelItemView holds its triangle's base, with the apex on the opposite
 * side.
 */
package in.ralveren.quickie.views;

@SuppressWarnings("unused")
public enum TriangleAlignment {

    LEFT,
    RIGHT
}
