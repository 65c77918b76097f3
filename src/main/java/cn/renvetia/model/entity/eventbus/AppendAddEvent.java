package cn.renvetia.model.entity.eventbus;

public class AppendAddEvent {
}
