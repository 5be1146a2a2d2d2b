/*
 * Checks three helpers. Optional runs only the branch for whether its value is there. BiOptional
 * runs its "both present" branch only when both values are non-null. RxBus delivers each event
 * only to subscribers of that event's class, and only while they are subscribed.
 */
package com.zenvelio.interfaces;

import static org.junit.Assert.assertEquals;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class FunctionalHelpersTest {

    @Test
    public void optionalRunsOnlyTheBranchThatMatches() {
        List<String> calls = new ArrayList<>();
        Optional.from("team").doIfPresent(v -> calls.add("present " + v)).doIfEmpty(v -> calls.add("empty"));
        // The empty branch still receives the value, which is null here, so the call records
        // "empty null".
        Optional.<String>from(null).doIfPresent(v -> calls.add("present " + v)).doIfEmpty(v -> calls.add("empty " + v));
        assertEquals(List.of("present team", "empty null"), calls);
    }

    @Test
    public void biOptionalNeedsBothValuesElseRunsTheOtherBranch() {
        List<String> calls = new ArrayList<>();
        BiOptional.from("league", 7).doIfBothPresent((a, b) -> calls.add(a + b)).doIfBothEmpty((a, b) -> calls.add("else"));
        // With only one value null, the doIfBothEmpty branch runs. It receives both values as
        // given, which yields "else league".
        BiOptional.from("league", null).doIfBothPresent((a, b) -> calls.add(a + b)).doIfBothEmpty((a, b) -> calls.add("else " + a));
        BiOptional.from(null, null).doIfBothPresent((a, b) -> calls.add("both")).doIfBothEmpty((a, b) -> calls.add("else " + a + b));
        assertEquals(List.of("league7", "else league", "else nullnull"), calls);
    }

    static class TeamEvent implements IEvent {
    }

    static class LeagueEvent implements IEvent {
    }

    @Test
    public void busDeliversEachEventToTheSubscribersOfItsClassOnly() {
        RxBus<IEvent> bus = new RxBus<>();
        List<IEvent> teams = new ArrayList<>();
        List<IEvent> leagues = new ArrayList<>();
        TeamEvent early = new TeamEvent();
        // Sent before anyone subscribes, so this event is not in the teams list at the end.
        bus.send(early);
        Disposable teamSubscription = bus.toObservable(TeamEvent.class).subscribe(teams::add);
        // A LeagueEvent subscriber, to show that TeamEvents are not delivered to it.
        bus.toObservable(LeagueEvent.class).subscribe(leagues::add);

        TeamEvent team = new TeamEvent();
        LeagueEvent league = new LeagueEvent();
        bus.send(team);
        bus.send(league);
        teamSubscription.dispose();
        // Sent after the team subscription was disposed, so it is not recorded either.
        bus.send(new TeamEvent());

        assertEquals(List.of(team), teams);
        assertEquals(List.of(league), leagues);
    }
}
