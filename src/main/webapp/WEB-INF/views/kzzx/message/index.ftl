<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>消息</title></head>
<body><h1>消息</h1></body>
</html>
