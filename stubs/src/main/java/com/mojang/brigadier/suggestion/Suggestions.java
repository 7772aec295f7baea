// Stand-in for Brigadier's Suggestions, not the real library: only what the mod and the stand-in game call.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** A list of completions. */
public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) { this.list = List.copyOf(list); }

    public List<Suggestion> getList() { return list; }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    /** Joins several lists, dropping repeated texts and sorting by text (ignoring case). */
    public static Suggestions merge(List<Suggestions> all) {
        List<Suggestion> result = new ArrayList<>();
        for (Suggestions suggestions : all) {
            for (Suggestion suggestion : suggestions.getList()) {
                if (result.stream().noneMatch(s -> s.getText().equals(suggestion.getText()))) {
                    result.add(suggestion);
                }
            }
        }
        result.sort((a, b) -> a.getText().compareToIgnoreCase(b.getText()));
        return new Suggestions(result);
    }
}
