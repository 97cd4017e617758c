// Stand-in for Phenotype's flag source, created lazily by PhenotypeContext.
package flagsource;

public class FlagSource {
}
