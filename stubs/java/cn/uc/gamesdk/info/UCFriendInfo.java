// Stands in for UCFriendInfo of the UC game SDK (vendor jar, served by no registry); UCFriendList
// uses it only as its element type.
package cn.uc.gamesdk.info;

public class UCFriendInfo {
}
