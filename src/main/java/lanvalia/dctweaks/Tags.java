package lanvalia.dctweaks;

/**
 * Holder class that can never be instantiated.
 */
public class Tags {

    private Tags()
    {
        // used to prevent instantiation
    }

}
