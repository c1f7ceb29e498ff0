package ads

/**
 * The app's manager of ads, handed to the App Open ad of a network.
 */
interface AdManager
