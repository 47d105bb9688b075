package listener;

/**
 * Receives the action a dialog button stands for: 1002 apply, 1003 exit, 1004 delete.
 */
public interface ClickHandler {
    void onClick(int action);
}
