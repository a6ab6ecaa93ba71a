package batch;

import java.util.ArrayList;

// Takes a batch of items.
public interface BatchHandler {
    void handle(ArrayList items);
}
