/*
 * Base for cached domain objects that records a schema version and a freshness deadline when
 * built. shouldBeUpdated combines three checks to decide whether to fetch again: whether the
 * version matches the subclass's getCurrentVersion, whether the deadline has passed, and whether
 * the data is FULL.
 */
package com.fenrotor.digital.foundation.models.domain;

public abstract class DomainModel
{
    private static final int DEFAULT_BEST_BEFORE_MINUTES = 30;

    private final DateTime bestBefore;
    private final int version;
    protected Completeness completeness;

    protected DomainModel(int rawVersion, Completeness rawCompleteness)
    {
        this(rawVersion, rawCompleteness, DEFAULT_BEST_BEFORE_MINUTES);
    }

    /**
     * Only FULL data gets a deadline in the future (30 minutes by default); EMPTY or PARTIAL data
     * is stale at once.
     */
    DomainModel(int rawVersion, Completeness rawCompleteness, int minutesToBeBest)
    {
        this.completeness = rawCompleteness;

        if (completeness == Completeness.FULL)
        {
            this.bestBefore = DateTime.now().addMinutes(minutesToBeBest);
        }
        else
        {
            this.bestBefore = DateTime.now();
        }

        this.version = rawVersion;
    }

    protected abstract int getCurrentVersion();

    public int getVersion()
    {
        return version;
    }

    public Completeness getCompleteness()
    {
        return completeness;
    }

    public boolean isCurrentVersion()
    {
        return version == getCurrentVersion();
    }

    private boolean isUpToDate()
    {
        return isCurrentVersion() && bestBefore.isInTheFuture();
    }

    /**
     * True whenever completeness is not FULL, the version differs from getCurrentVersion, or
     * bestBefore is no longer in the future.
     */
    public boolean shouldBeUpdated()
    {
        return !isUpToDate() || completeness != Completeness.FULL;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof DomainModel && ((DomainModel) o).completeness == completeness;
    }

    /**
     * A null-tolerant comparison for subclass fields: two nulls are equal, while null against
     * non-null is not.
     */
    protected boolean areObjectsEqual(Object object, Object other)
    {
        return object == null ? other == null : object.equals(other);
    }

    public enum Completeness
    {
        EMPTY,
        PARTIAL,
        FULL
    }
}
