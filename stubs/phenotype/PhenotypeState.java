// Stand-in for Phenotype's static state: the shared flag source and its lock.
package phenotype;

import flagsource.FlagSource;

public final class PhenotypeState {
    public static FlagSource instance;
    public static final Object lock = new Object();
}
