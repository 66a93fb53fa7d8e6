// Stand-in for BadgeView (q.rorbin.badgeview), written for this app: only the members it calls.
package q.rorbin.badgeview;

/** A number drawn over the top-end corner of a view. */
public interface Badge {

    /** 0 hides the badge; above 99 it reads "99+". */
    Badge setBadgeNumber(int number);

    /** Moves the badge in from the top-end corner, in dp if isDpValue, else in pixels. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);
}
