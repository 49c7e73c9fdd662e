// Stands in for UCCallbackListener of the UC game SDK (vendor jar, served by no registry).
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
