package cn.telvobex.feep.robot;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.feep.AppHost;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.robot.engine.SearchContract;
import cn.telvobex.feep.robot.engine.VoiceRecognizer;
import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.model.ResultItem;
import cn.telvobex.feep.robot.model.RobotPayload;
import cn.telvobex.feep.robot.parser.RobotResponseParser;
import cn.telvobex.feep.robot.schedule.ScheduleRobot;
import cn.telvobex.feep.robot.ui.MoreFragment;
import cn.telvobex.feep.robot.ui.RobotListFragment;
import cn.telvobex.feep.robot.util.RobotDateUtils;
import cn.telvobex.feep.robot.util.RobotSearcher;
import cn.telvobex.feep.robot.view.RobotUnderstanderActivity;

import com.renvetia.parksonline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RobotTest {

    @Test
    public void weatherAnswerBecomesAPayloadWithTheForecastDays() {
        CoreConfig.setContext(RuntimeEnvironment.getApplication());
        String semantic = "{\"intent\":{\"service\":\"weather\",\"text\":\"明天合肥天气\","
                + "\"answer\":{\"text\":\"合肥明天多云\"},"
                + "\"data\":{\"result\":[{\"city\":\"合肥\",\"date\":\"2026-12-18\",\"tempRange\":\"2℃ ~ 9℃\","
                + "\"weather\":\"多云\",\"wind\":\"北风3-4级\",\"dayCode\":\"1\"}]}}}";
        Bundle frame = new Bundle();
        frame.putByteArray("1", semantic.getBytes(StandardCharsets.UTF_8));

        RobotPayload payload = RobotResponseParser.parseRobotResponse(
                "{\"data\":[{\"content\":[{\"cnt_id\":\"1\"}]}]}", frame);

        assertEquals("weather", payload.title);
        assertEquals("明天合肥天气", payload.subtitle);
        assertEquals("合肥明天多云", payload.text);
        ResultItem day = payload.lists.get(0);
        assertEquals("合肥", day.cityName);
        assertEquals("2℃ ~ 9℃", day.tempRange);
        assertEquals("多云", day.weather);
    }

    @Test
    public void aDateWithoutATimeEndsAtTheNextMidnight() {
        assertEquals("2026-12-19 00:00:00", RobotDateUtils.addOneDay("2026-12-18"));
    }

    @Test
    public void answerWithoutItsSemanticFrameGivesNoPayload() {
        assertNull(RobotResponseParser.parseRobotResponse("{\"data\":[{\"content\":[{\"cnt_id\":\"9\"}]}]}", new Bundle()));
    }

    @Test
    public void silenceEndsListeningWithARecognitionError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        VoiceRecognizer recognizer = new VoiceRecognizer(activity, new VoiceRecognizer.Listener() {
            public void onIdle() {
            }

            public void onAnswer(RobotPayload payload) {
                events.add("answer");
            }

            public void onRecognitionError(String message) {
                events.add("error:" + message);
            }

            public void onVolumeChanged(int volume) {
            }

            public void onRecordStart() {
                events.add("start");
            }

            public void onRecordStop() {
                events.add("stop");
            }
        });

        recognizer.startListening();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(2, events.size());
        assertEquals("start", events.get(0));
        assertEquals("error:您好像没有说话哦", events.get(1));
    }

    @Test
    public void suggestionShowsItsDetailOverTheList() throws IOException {
        AppHost.signIn();
        RobotUnderstanderActivity screen = AppHost.open(RobotUnderstanderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RobotUnderstanderActivity.class));

        ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.content_layout).performClick();
        AppHost.idle(2);
        FragmentManager parts = screen.getSupportFragmentManager();
        assertTrue(parts.findFragmentById(R.id.frame_layout) instanceof MoreFragment);
        assertTrue(parts.findFragmentById(R.id.frame_layout).isVisible());
        assertTrue(parts.getFragments().stream().filter(RobotListFragment.class::isInstance).allMatch(Fragment::isHidden));
    }

    @Test
    public void scheduleAnswerWithoutAnyCardTellsThatNothingWasFound() {
        Application app = RuntimeEnvironment.getApplication();
        CoreConfig.setContext(app);
        String semantic = "{\"intent\":{\"service\":\"schedule\",\"text\":\"明天有什么日程\"}}";
        Bundle frame = new Bundle();
        frame.putByteArray("1", semantic.getBytes(StandardCharsets.UTF_8));
        RobotPayload payload = RobotResponseParser.parseRobotResponse(
                "{\"data\":[{\"content\":[{\"cnt_id\":\"1\"}]}]}", frame);
        List<String> said = new ArrayList<>();

        ScheduleRobot.getInstance().init(app).setCallback(message -> said.add(message.content))
                .handleParseResult(payload, null);

        assertEquals(app.getString(R.string.robot_schedule_empty), said.get(said.size() - 1));
    }

    @Test
    public void aNewsSearchTheServerCannotAnswerSaysTheSearchFailed() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.signIn();
        AppHost.stopServer();
        List<String> said = new ArrayList<>();

        RobotSearcher.getInstance().setup(app, FEEnum.ListRequestType.ListRequestTypeNews)
                .setCallback(new SearchContract.Callback() {
                    public void onResultsLoaded(List<RobotMessage> messages) {
                        said.add("results");
                    }

                    public void onMessageReady(RobotMessage message) {
                        said.add(message.content);
                    }
                }).search("园区");

        AppHost.until(() -> !said.isEmpty());
        assertEquals(app.getString(R.string.robot_search_error), said.get(0));
    }
}
