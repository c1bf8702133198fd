<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>消息事件</title></head>
<body><h1>消息事件</h1></body>
</html>
